package cn.melvono.framework.modle;

/**
 * The common part of every server reply, {"errcode":0,"errmsg":"..."}: errcode 0 is success, any
 * other value an error described by errmsg. Read with Gson.
 */
public class BaseResponse {

    private int errcode;

    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
