package cn.melvono.framework.modle;

/**
 * A server reply that carries a payload: {"errcode":0,"errmsg":"...","data":...,"count":N}. Callers read it
 * with Gson through a TypeToken naming T.
 */
public class ApiResponse<T> extends BaseResponse {

    private T data;

    /**
     * For a list: the total number of records on the server, of which data holds one page.
     */
    private int count;

    public T getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
