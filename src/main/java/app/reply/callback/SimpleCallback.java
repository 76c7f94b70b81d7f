/*
 * Callback interface with one no-argument method, onConfirm, carrying no data.
 */
package app.reply.callback;

public interface SimpleCallback
{
	void onConfirm();
}
