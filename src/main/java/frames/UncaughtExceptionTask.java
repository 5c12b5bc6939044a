/*
 * Defers an error report by capturing a thread and its throwable at construction. When run, it
 * passes both to the handler's showErrorDialog.
 */
package frames;

final class UncaughtExceptionTask implements Runnable
{
	private Thread thread;
	private Throwable throwable;
	private globalexceptionhandler globalexceptionhandlerref;
	UncaughtExceptionTask(globalexceptionhandler globalexceptionhandlerref, Thread thread, Throwable throwable)
	{
		this.globalexceptionhandlerref = globalexceptionhandlerref;
		this.thread  = thread;
		this.throwable = throwable;
	} 

	@Override
	public final void run()
	{
		globalexceptionhandlerref.showErrorDialog(thread, throwable);
	}
}
