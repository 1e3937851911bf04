package com.dorlevel.hebeea.net;

/** 
 * [Description]:
 * 完成接口. <br/> 
 * (to post data back asynchronous)
 */
public interface OnEntityLoadCompleteListener<T> extends OnErrorListener
{
    /**
     * Takes Base whatever T is. T only types onError.
     */
    void onEntityLoadComplete(Base obj);

    void onError(T obj);
}
