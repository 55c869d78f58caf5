/*
 * Wraps one push-message JSON object, reading its type and param strings when it is built and
 * keeping the whole object for later lookups.
 */
package com.welbeno.comicapp.bean.comic;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotifationEntity {
    public String type;
    public String param;
    private JSONObject ujson;//save the json obj

    /**
     * Both keys are required, because getString throws JSONException when either is absent, so a
     * payload without them never yields an instance.
     */
    public PushNotifationEntity(JSONObject json)throws JSONException{
        this.ujson = json;
        this.type = json.getString("type");
        this.param = json.getString("param");
    }

    /**
     * Returns the same JSONObject passed to the constructor, not a copy, so changes made through
     * it are seen by every holder.
     */
    public JSONObject getRaw(){
        return this.ujson;
    }
}
