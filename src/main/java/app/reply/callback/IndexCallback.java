/*
 * Callback interface whose one method, onSelect, receives an integer index.
 */
package app.reply.callback;

public interface IndexCallback
{
	void onSelect(int index);
}
