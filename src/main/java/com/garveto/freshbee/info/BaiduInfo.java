/*
 * Plain mutable holder for notification settings and push identifiers: four boolean flags, a
 * message count and two string ids. BaiduConfigStore fills it from shared preferences and writes
 * it back key by key, so a field added here persists only if both of that class's methods are
 * extended too.
 */
package com.garveto.freshbee.info;

public class BaiduInfo {
    private boolean isNewMsg;
    private boolean isSound;
    private String channel_id;
    private String user_id;
    /**
     * Stored as an int under the key msgNum; loadConfig gives 0 when that key is absent.
     */
    private int msgNum;
    private boolean isDisturb;
    private boolean isVibration;

    public String getChannel_id() {
        return channel_id;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isDisturb() {
        return isDisturb;
    }

    public boolean isNewMsg() {
        return isNewMsg;
    }

    public boolean isSound() {
        return isSound;
    }

    public boolean isVibration() {
        return isVibration;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDisturb(boolean disturb) {
        isDisturb = disturb;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setNewMsg(boolean newMsg) {
        isNewMsg = newMsg;
    }

    public void setSound(boolean sound) {
        isSound = sound;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVibration(boolean vibration) {
        isVibration = vibration;
    }
}
