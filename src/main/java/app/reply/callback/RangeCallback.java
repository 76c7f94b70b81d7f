/*
 * Callback interface that passes a range string, then max, then min.
 */
package app.reply.callback;

public interface RangeCallback
{
	void onRange(String range,int max,int min);
}
