/*
 * Holds one report event: an event id, up to fifteen optional string parameters and a JSON
 * parameter string. These are filled through the nested Builder and flattened by toMap into a map
 * keyed eventId, b1 to b15 and jsonParam. FF is only made by Builder.build, which copies every
 * Builder field once, so later changes to the Builder do not affect an FF already built. FF has no
 * setters, so its values stay fixed after construction.
 */
package com.talrevo.base.ywall;

import java.util.HashMap;
import java.util.Map;

/**
 * FF：上报事件的参数集合。
 */
public class FF {

    /*
    eventId：事件ID。
    param1~param15：依次对应上报的 b1~b15，为空时不上报。
    jsonParam：JSON 格式的参数。
     */

    private String eventId;

    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;
    private String param6;
    private String param7;
    private String param8;
    private String param9;
    private String param10;
    private String param11;
    private String param12;
    private String param13;
    private String param14;
    private String param15;

    private String jsonParam;
    /**
     * Each setter stores its value and returns this for chaining. All fields are public, so any of
     * them, including those without a setter below, can also be assigned directly before build.
     */
    public static class Builder {
        public String eventId;
        public String param1;
        public String param2;
        public String param3;
        public String param4;
        public String param5;
        public String param6;
        public String param7;
        public String param8;
        public String param9;
        public String param10;
        public String param11;
        public String param12;
        public String param13;
        public String param14;
        public String param15;
        public String jsonParam;

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setParam1(String param1) {
            this.param1 = param1;
            return this;
        }

        public Builder setParam2(String param2) {
            this.param2 = param2;
            return this;
        }

        public Builder setParam3(String param3) {
            this.param3 = param3;
            return this;
        }

        public Builder setParam4(String param4) {
            this.param4 = param4;
            return this;
        }

        public Builder setParam5(String param5) {
            this.param5 = param5;
            return this;
        }

        public Builder setParam6(String param6) {
            this.param6 = param6;
            return this;
        }

        public Builder setParam7(String param7) {
            this.param7 = param7;
            return this;
        }

        public Builder setParam8(String param8) {
            this.param8 = param8;
            return this;
        }

        public Builder setParam10(String param10) {
            this.param10 = param10;
            return this;
        }

        public Builder setParam11(String param11) {
            this.param11 = param11;
            return this;
        }

        public Builder setParam12(String param12) {
            this.param12 = param12;
            return this;
        }

        public Builder setParam13(String param13) {
            this.param13 = param13;
            return this;
        }




        /**
         * Each call creates a new FF from the Builder's current values, so one Builder can produce
         * several events, each with whatever values were set by then.
         */
        public FF build() {
            return new FF(this);
        }
    }

    private FF(Builder builder) {
        this.eventId = builder.eventId;

        this.param1 = builder.param1;
        this.param2 = builder.param2;
        this.param3 = builder.param3;
        this.param4 = builder.param4;
        this.param5 = builder.param5;
        this.param6 = builder.param6;
        this.param7 = builder.param7;
        this.param8 = builder.param8;
        this.param9 = builder.param9;
        this.param10 = builder.param10;
        this.param11 = builder.param11;
        this.param12 = builder.param12;
        this.param13 = builder.param13;

        this.param14 = builder.param14;
        this.param15 = builder.param15;
        this.jsonParam = builder.jsonParam;
    }

    /**
     * Convert to map map.
     *
     * @return the map
     */
    public Map toMap() {
        // The map is raw, so keys and values are untyped Objects. eventId is stored even when
        // null, since HashMap accepts null values.
        Map map = new HashMap<>();
        map.put("eventId", this.eventId);

        // Parameters are added only when non-null, keeping their index in the key. With param1 "x"
        // and param2 null, the map gains b1 = "x" and no b2 key at all. An empty string is not
        // null, so it is still added.
        putIfNotNull(map, "b1", this.param1);
        putIfNotNull(map, "b2", this.param2);
        putIfNotNull(map, "b3", this.param3);
        putIfNotNull(map, "b4", this.param4);
        putIfNotNull(map, "b5", this.param5);
        putIfNotNull(map, "b6", this.param6);
        putIfNotNull(map, "b7", this.param7);
        putIfNotNull(map, "b8", this.param8);
        putIfNotNull(map, "b9", this.param9);
        putIfNotNull(map, "b10", this.param10);
        putIfNotNull(map, "b11", this.param11);
        putIfNotNull(map, "b12", this.param12);
        putIfNotNull(map, "b13", this.param13);

        putIfNotNull(map, "b14", this.param14);
        putIfNotNull(map, "b15", this.param15);
        // Unlike the b keys, jsonParam is always present, holding null when unset, so a consumer
        // sees the key with a null value rather than a missing key.
        map.put("jsonParam", this.jsonParam);
        return map;
    }

    /**
     * If not null.
     *
     * @param map   the map
     * @param key   the key
     * @param value the value
     */
    private void putIfNotNull(Map map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
