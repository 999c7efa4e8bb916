/*
 * Holds the details of one video variant as mutable plain fields, each with a getter and setter
 * that pass the value in or out unchanged, with no validation. Video_list keeps an instance of
 * this class in its video_1 slot. Video_2 and Video_3 declare the same fields and accessors but
 * are separate types with no shared supertype. An edit here has to be repeated in both to keep the
 * three in step, and an instance of one cannot be passed where another is expected.
 */
package com.torvazo.tool.common.Json.ppx;

public class Video_1 {
    /**
     * Fields that are never set keep Java defaults: null for each String, 0 for the int and long
     * numbers and false for encrypt.
     */
    private String check_info;
    /**
     * Declared long, like preload_size, socket_buffer, bitrate and size, so values above
     * 2147483647 are held without wrapping; the int fields below are capped at that value by their
     * type.
     */
    private long url_expire;
    private String quality;
    private String main_url;
    private String kid;
    private String logo_type;
    private String file_id;
    private String p2p_verify_url;
    private String codec_type;
    /**
     * Zero and negative values are accepted for the preload, proxy and dimension fields, since no
     * setter compares or clamps them; a min step larger than the max step is stored as is.
     */
    private int preload_min_step;
    private int preload_max_step;
    private int preload_interval;
    private long preload_size;
    private long socket_buffer;
    private int vwidth;
    private int vheight;
    private int user_video_proxy;
    private String vtype;
    private String spade_a;
    private String backup_url_1;
    /**
     * Read through getEncrypt rather than isEncrypt, because the get prefix is used here for the
     * boolean as well.
     */
    private boolean encrypt;
    private String file_hash;
    private String definition;
    private long bitrate;
    private long size;
    private String barrage_mask_url;
    /**
     * The mask offset is a String, not a number, so a caller that needs to do arithmetic with it
     * must parse it first.
     */
    private String barrage_mask_offset;

    public String getBackup_url_1() {
        return backup_url_1;
    }

    public String getBarrage_mask_offset() {
        return barrage_mask_offset;
    }

    public String getBarrage_mask_url() {
        return barrage_mask_url;
    }

    public long getBitrate() {
        return bitrate;
    }

    public String getCheck_info() {
        return check_info;
    }

    public String getCodec_type() {
        return codec_type;
    }

    public String getDefinition() {
        return definition;
    }

    public boolean getEncrypt() {
        return encrypt;
    }

    public String getFile_hash() {
        return file_hash;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getKid() {
        return kid;
    }

    public String getLogo_type() {
        return logo_type;
    }

    public String getMain_url() {
        return main_url;
    }

    public String getP2p_verify_url() {
        return p2p_verify_url;
    }

    public int getPreload_interval() {
        return preload_interval;
    }

    public int getPreload_max_step() {
        return preload_max_step;
    }

    public int getPreload_min_step() {
        return preload_min_step;
    }

    public long getPreload_size() {
        return preload_size;
    }

    public String getQuality() {
        return quality;
    }

    public long getSize() {
        return size;
    }

    public long getSocket_buffer() {
        return socket_buffer;
    }

    public String getSpade_a() {
        return spade_a;
    }

    /**
     * Returns the stored number unchanged; nothing here compares it with the clock or converts its
     * units.
     */
    public long getUrl_expire() {
        return url_expire;
    }

    public int getUser_video_proxy() {
        return user_video_proxy;
    }

    public int getVheight() {
        return vheight;
    }

    public String getVtype() {
        return vtype;
    }

    /**
     * The accessors are listed alphabetically rather than in field order, and a new field needs
     * both a getter and a setter written by hand.
     */
    public int getVwidth() {
        return vwidth;
    }

    /**
     * Each setter assigns directly, so passing null clears a String field and the earlier value is
     * gone.
     */
    public void setBackup_url_1(String backup_url_1) {
        this.backup_url_1 = backup_url_1;
    }

    public void setBarrage_mask_offset(String barrage_mask_offset) {
        this.barrage_mask_offset = barrage_mask_offset;
    }

    public void setBarrage_mask_url(String barrage_mask_url) {
        this.barrage_mask_url = barrage_mask_url;
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    public void setCheck_info(String check_info) {
        this.check_info = check_info;
    }

    public void setCodec_type(String codec_type) {
        this.codec_type = codec_type;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setFile_hash(String file_hash) {
        this.file_hash = file_hash;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public void setLogo_type(String logo_type) {
        this.logo_type = logo_type;
    }

    public void setMain_url(String main_url) {
        this.main_url = main_url;
    }

    public void setP2p_verify_url(String p2p_verify_url) {
        this.p2p_verify_url = p2p_verify_url;
    }

    public void setPreload_interval(int preload_interval) {
        this.preload_interval = preload_interval;
    }

    public void setPreload_max_step(int preload_max_step) {
        this.preload_max_step = preload_max_step;
    }

    public void setPreload_min_step(int preload_min_step) {
        this.preload_min_step = preload_min_step;
    }

    public void setPreload_size(long preload_size) {
        this.preload_size = preload_size;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSocket_buffer(long socket_buffer) {
        this.socket_buffer = socket_buffer;
    }

    public void setSpade_a(String spade_a) {
        this.spade_a = spade_a;
    }

    public void setUrl_expire(long url_expire) {
        this.url_expire = url_expire;
    }

    public void setUser_video_proxy(int user_video_proxy) {
        this.user_video_proxy = user_video_proxy;
    }

    public void setVheight(int vheight) {
        this.vheight = vheight;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public void setVwidth(int vwidth) {
        this.vwidth = vwidth;
    }
}
