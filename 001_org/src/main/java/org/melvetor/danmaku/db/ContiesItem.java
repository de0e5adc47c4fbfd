/*
 * ORMLite entity for one row of table contieschannelInfo, read through the ModeItem interface.
 * tv_id is the primary key and backs both getChannelID and getTv_id. url backs both getUrl and
 * getStream_url, and the string2 column is read and written as the back URL. Interface members
 * with no backing column return fixed values.
 */
package org.melvetor.danmaku.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="contieschannelInfo")
public class ContiesItem implements ModeItem{
    /**
     * Primary key, which Dao<ContiesItem, Integer> uses for lookups and updates, so two items with
     * the same tv_id map to one row.
     */
    @DatabaseField(id = true)
    private int tv_id;
    @DatabaseField
    private String provinceName;
    @DatabaseField
    private String tv_name;
    @DatabaseField
    private String tv_name_py;
    @DatabaseField
    private String tv_name_py_abb;
    @DatabaseField
    private String url;
    @DatabaseField
    private String second_url;
    @DatabaseField
    private String path;
    @DatabaseField
    private double rating;
    @DatabaseField
    private int data1;
    @DatabaseField
    private int data2;
    /**
     * Not a DatabaseField, so type is never stored. Rows read back from the database hold 0 here
     * until setType is called.
     */
    private int type;
    @DatabaseField
    private int stream_valid;
    @DatabaseField
    private String string1;
    @DatabaseField
    private String string2;
    /**
     * No-argument constructor that ORMLite uses to build objects for rows read from the table.
     */
    public ContiesItem(){}

    /**
     * Sets every stored column except data2 and string1; type is left at 0.
     */
    public ContiesItem(int tv_id, String tv_name, String provinceName, String url, String second_url
            , String path, double rating, String tv_name_py, String tv_name_py_abb, int data1, int stream_valid,String string2) {
        this.tv_id = tv_id;
        this.tv_name = tv_name;
        this.provinceName = provinceName;
        this.url = url;
        this.second_url = second_url;
        this.path = path;
        this.rating = rating;
        this.tv_name_py = tv_name_py;
        this.tv_name_py_abb = tv_name_py_abb;
        this.data1 = data1;
        this.stream_valid = stream_valid;
        this.string2=string2;
    }

    public int getChannelID() {
        return tv_id;
    }

    public void setChannelID(int tv_id) {
        this.tv_id = tv_id;
    }

    @Override
    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public String getStream_url() {
        return url;
    }

    /**
     * Returns provinceName, the same value that getProvinceName gives.
     */
    public String getIndicator() {
        return provinceName;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getTv_id() {
        return tv_id;
    }

    public void setTv_id(int tv_id) {
        this.tv_id = tv_id;
    }

    @Override
    public String getTvName() {
        return tv_name;
    }

    public void setTv_name(String tv_name) {
        this.tv_name = tv_name;
    }

    /**
     * Returns 0; no start time is stored for these rows, and getEnd_time does the same.
     */
    @Override
    public long getStart_time() {
        return 0;
    }

    /**
     * Ignores its argument; nothing is stored.
     */
    @Override
    public void setFrameurl(String gifUrl) {

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getSecond_url() {
        return second_url;
    }

    public void setSecond_url(String second_url) {
        this.second_url = second_url;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getTv_name_py() {
        return tv_name_py;
    }

    public void setTv_name_py(String tv_name_py) {
        this.tv_name_py = tv_name_py;
    }

    public String getTv_name_py_abb() {
        return tv_name_py_abb;
    }

    public void setTv_name_py_abb(String tv_name_py_abb) {
        this.tv_name_py_abb = tv_name_py_abb;
    }

    /**
     * Writes data1; no getter for data1 is declared in this class.
     */
    public void setData1(int id_scope) {
        this.data1 = id_scope;
    }

    @Override
    public long getEnd_time() {
        return 0;
    }

    @Override
    public String getEpg_title() {
        return "";
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Fixed channel type 2 for every instance.
     */
    @Override
    public int getChannelType() {
        return 2;
    }

    /**
     * Fixed title string, the same for every instance.
     */
    @Override
    public String getTitle() {
        return "地方台";
    }

    /**
     * Always returns null, so callers must handle a missing online URL for these items.
     */
    @Override
    public String getOnline_url() {
        return null;
    }

    public int getStream_valid() {
        return stream_valid;
    }

    public void setStream_valid(int stream_valid) {
        this.stream_valid = stream_valid;
    }

    /**
     * The back URL is kept in the string2 column.
     */
    public String getBackUrl(){
        return string2;
    }
    public void setBackUrl(String backurl){
        this.string2=backurl;
    }

    public String getString1() {
        return string1;
    }

    public void setString1(String string1) {
        this.string1 = string1;
    }
}
