/*
 * Reads and writes a BaiduInfo in the private shared-preferences file baidu_config, one key per
 * field. loadConfig and saveConfig must use the same key names, or saved values load as defaults.
 */
package com.garveto.freshbee.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garveto.freshbee.info.BaiduInfo;

public class BaiduConfigStore {
    public BaiduInfo loadConfig(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("baidu_config", Context.MODE_PRIVATE);
        BaiduInfo baiduInfo = new BaiduInfo();
        // Absent keys fall back to defaults: the new-message, sound and vibration flags on,
        // disturb off, empty ids and a count of 0, so a first load with no saved file yields that
        // state.
        baiduInfo.setNewMsg(sp.getBoolean("isNewMsg",true));
        baiduInfo.setSound(sp.getBoolean("isSound",true));
        baiduInfo.setVibration(sp.getBoolean("isVibration",true));
        baiduInfo.setDisturb(sp.getBoolean("isDisturb",false));
        baiduInfo.setUser_id(sp.getString("user_id",""));
        baiduInfo.setChannel_id(sp.getString("channel_id",""));
        baiduInfo.setMsgNum(sp.getInt("msgNum",0));
        return baiduInfo;
    }

    public void saveConfig(Context ctx, BaiduInfo baiduInfo) {
        SharedPreferences sp = ctx.getSharedPreferences("baidu_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isNewMsg",baiduInfo.isNewMsg());
        editor.putBoolean("isSound",baiduInfo.isSound()) ;
        editor.putBoolean("isVibration",baiduInfo.isVibration()) ;
        editor.putBoolean("isDisturb",baiduInfo.isDisturb());
        editor.putString("user_id",baiduInfo.getUser_id());
        editor.putString("channel_id", baiduInfo.getChannel_id());
        editor.putInt("msgNum",baiduInfo.getMsgNum());
        // commit writes synchronously and returns only after the write to storage has finished.
        editor.commit();
    }
}
