/*
 * Callback for a failure that carries no error details.
 */
package com.dorlevel.hebeea.net;

public interface OnErrorListener{
	void onError();
}
