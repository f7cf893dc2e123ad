/*
 * Models a Gson-parsed configuration section made of three parallel MappingData blocks, read from
 * the JSON keys "Bread_bottom", "Bread_top" and "Others". Each block holds a list of Mapping
 * entries plus one unmappedMediaTypeId for the whole block. Each entry pairs a mediaTypeId, a
 * fallbackMediaTypeId and a buildId. Every int here starts at UNDEFINED. These classes have
 * implicit no-arg constructors, so Gson runs those initializers, and a key missing from the JSON
 * reads back as -1 rather than 0.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomizerMapping {
    /**
     * Sentinel shared by Mapping and MappingData. Compare ints against it before use, because a
     * real id of -1 could not be told apart from a missing one.
     */
    public static final int UNDEFINED = -1;
    @SerializedName("Bread_bottom")
    @Expose
    private MappingData breadBottom;
    @SerializedName("Bread_top")
    @Expose
    private MappingData breadTop;
    @SerializedName("Others")
    @Expose
    private MappingData others;

    public MappingData getBreadBottom() {
        return breadBottom;
    }

    public MappingData getBreadTop() {
        return breadTop;
    }

    public MappingData getOthers() {
        return others;
    }

    public void setBreadBottom(MappingData breadBottom) {
        this.breadBottom = breadBottom;
    }

    public void setBreadTop(MappingData breadTop) {
        this.breadTop = breadTop;
    }

    public void setOthers(MappingData others) {
        this.others = others;
    }

    public static class Mapping {

        /**
         * All three ints default to -1, so a JSON entry that gives only buildId still reports -1
         * for both media type ids.
         */
        @SerializedName("mediaTypeId")
        @Expose
        private int mediaTypeId = UNDEFINED;
        @SerializedName("fallbackMediaTypeId")
        @Expose
        private int fallbackMediaTypeId = UNDEFINED;
        @SerializedName("buildId")
        @Expose
        private int buildId = UNDEFINED;

        public int getBuildId() {
            return buildId;
        }

        public int getFallbackMediaTypeId() {
            return fallbackMediaTypeId;
        }

        public int getMediaTypeId() {
            return mediaTypeId;
        }

        public void setBuildId(int buildId) {
            this.buildId = buildId;
        }

        public void setFallbackMediaTypeId(int fallbackMediaTypeId) {
            this.fallbackMediaTypeId = fallbackMediaTypeId;
        }

        public void setMediaTypeId(int mediaTypeId) {
            this.mediaTypeId = mediaTypeId;
        }

    }

    public static class MappingData {

        /**
         * Unlike the ints, this list stays null when the "mapping" key is absent, so callers must
         * null-check it before iterating.
         */
        @SerializedName("mapping")
        @Expose
        private List<Mapping> mapping = null;
        @SerializedName("unmappedMediaTypeId")
        @Expose
        private int unmappedMediaTypeId = UNDEFINED;

        public List<Mapping> getMapping() {
            return mapping;
        }

        public int getUnmappedMediaTypeId() {
            return unmappedMediaTypeId;
        }

        public void setMapping(List<Mapping> mapping) {
            this.mapping = mapping;
        }

        public void setUnmappedMediaTypeId(int unmappedMediaTypeId) {
            this.unmappedMediaTypeId = unmappedMediaTypeId;
        }

    }
}
