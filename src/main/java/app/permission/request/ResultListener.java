/*
 * Receives raw platform permission results, identified by request code.
 */
package app.permission.request;

public interface ResultListener
{
    
	void onRequestResult(int requestCode, String[] permissions, int[] grantResults);

}
