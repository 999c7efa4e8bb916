/*
 * Holds one video record as mutable plain fields, each read and written through a matching getter
 * and setter with no checks, conversion or side effects. The nested Video_list and the list of
 * Big_thumbs are held by reference, so the tree below this object is whatever a caller sets or a
 * mapper builds.
 */
package com.torvazo.tool.common.Json.ppx;

import java.util.List;

public class Data {

    /**
     * Every field keeps its Java default until its setter runs: null for the strings, the
     * Video_list and the list, 0 for status, 0.0 for video_duration and false for both booleans,
     * so an unset field looks the same as one set to that default.
     */
    private String auto_definition;
    private String key_seed;
    private int status;
    private String user_id;
    private double video_duration;
    private String validate;
    private String video_id;
    private String optimal_decoding_mode;
    private String subtitle_langs;
    private String dns_info;
    private Video_list video_list;
    private String dynamic_video;
    private String poster_url;
    private String media_type;
    /**
     * The setter stores the caller's list itself and the getter returns that same list, so adding
     * to or clearing it from either side changes what this object holds; a null passed in is kept
     * as null.
     */
    private List<Big_thumbs> big_thumbs;
    private boolean enable_adaptive;
    private boolean enable_ssl;

    public String getAuto_definition() {
        return auto_definition;
    }

    public List<Big_thumbs> getBig_thumbs() {
        return big_thumbs;
    }

    public String getDns_info() {
        return dns_info;
    }

    public String getDynamic_video() {
        return dynamic_video;
    }

    /**
     * Both boolean getters use the get prefix rather than is, so callers must use
     * getEnable_adaptive and getEnable_ssl; there is no isX form.
     */
    public boolean getEnable_adaptive() {
        return enable_adaptive;
    }

    public boolean getEnable_ssl() {
        return enable_ssl;
    }

    public String getKey_seed() {
        return key_seed;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getOptimal_decoding_mode() {
        return optimal_decoding_mode;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle_langs() {
        return subtitle_langs;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getValidate() {
        return validate;
    }

    public double getVideo_duration() {
        return video_duration;
    }

    public String getVideo_id() {
        return video_id;
    }

    public Video_list getVideo_list() {
        return video_list;
    }

    public void setAuto_definition(String auto_definition) {
        this.auto_definition = auto_definition;
    }

    public void setBig_thumbs(List<Big_thumbs> big_thumbs) {
        this.big_thumbs = big_thumbs;
    }

    public void setDns_info(String dns_info) {
        this.dns_info = dns_info;
    }

    public void setDynamic_video(String dynamic_video) {
        this.dynamic_video = dynamic_video;
    }

    public void setEnable_adaptive(boolean enable_adaptive) {
        this.enable_adaptive = enable_adaptive;
    }

    public void setEnable_ssl(boolean enable_ssl) {
        this.enable_ssl = enable_ssl;
    }

    public void setKey_seed(String key_seed) {
        this.key_seed = key_seed;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setOptimal_decoding_mode(String optimal_decoding_mode) {
        this.optimal_decoding_mode = optimal_decoding_mode;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle_langs(String subtitle_langs) {
        this.subtitle_langs = subtitle_langs;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    /**
     * The duration is a double and is stored as given, so fractions, zero and negative values are
     * all accepted without rounding or checks.
     */
    public void setVideo_duration(double video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_list(Video_list video_list) {
        this.video_list = video_list;
    }
}
