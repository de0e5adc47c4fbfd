/*
 * Stores two-string relation rows in one table whose key and value column names are fixed at
 * creation, and maps each row to a RelativeKeyPair and back. It plugs into AbsDBHelper's hooks:
 * cursorToBean and toContentValues convert between rows and pairs, toSelection builds a
 * placeholder clause per column, and delete, query and update check their arguments before passing
 * the call to the base class.
 */
package com.umeng.comm.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.umeng.comm.core.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 该数据库抽象的主要用于保存两个实体之间的对应关系，比如用户-话题关系，用户-关注的人关系。
 * <p>
 * 数据库设计：两个字符串字段，分别为[keyColumn, valueColumn]。
 */
public class RelationDBHelper extends AbsDBHelper {

    /**
     * Column that receives RelativeKeyPair.first; valueColumn receives second.
     */
    private String keyColumn; // 关联字段的key
    private String valueColumn;

    private RelationDBHelper(Context context, String tableName, String keyColumn, String valueColumn) {
        super(context);
        this.tableName = tableName;
        this.keyColumn = keyColumn;
        this.valueColumn = valueColumn;
    }

    static RelationDBHelper create(Context context, String tableName, String keyColumn, String valueColumn) {
        return new RelationDBHelper(context, tableName, keyColumn, valueColumn);
    }

    @Override
    protected BaseBean cursorToBean(Cursor cursor) {
        return cursorToPair(cursor);
    }

    /**
     * 必须传递两个参数
     */
    @Override
    public boolean delete(Map params) {
        // A delete goes through only with exactly two conditions. A null, empty or one-entry map
        // returns false without touching the database.
        if (params == null || params.size() != 2) {
            return false;
        }
        return super.delete(params);
    }


    @Override
    public ContentValues toContentValues(BaseBean bean) {
        return pairToValues((RelativeKeyPair) bean);
    }

    @Override
    protected String toSelection(String key) {
        return key + "=?";
    }

    /**
     * 暴露给外部的update接口
     */
    @Override
    public boolean update(Object t) {
        // Both update overloads cast to RelativeKeyPair, so any other bean type throws
        // ClassCastException.
        return updatePair((RelativeKeyPair) t);
    }

    @Override
    public boolean update(BaseBean t) {
        return updatePair((RelativeKeyPair) t);
    }

    public boolean updatePair(RelativeKeyPair pair) {
        // A pair with a null or empty side is refused with false, so the base update never writes
        // a half-filled row.
        if (!isValidPair(pair)) {
            return false;
        }
        return super.update(pair);
    }

    /**
     * 必须只传递一个参数
     */
    @Override
    public List query(Map params, String orderBy) {
        // Exactly one condition is required. Any other count, including a null map, yields a fresh
        // empty list and runs no query.
        return (params == null || params.size() != 1) ? new ArrayList() : super.query(params, orderBy);
    }

    public ContentValues pairToValues(RelativeKeyPair pair) {
        ContentValues downloadValue = new ContentValues();
        downloadValue.put(keyColumn, pair.first);
        downloadValue.put(valueColumn, pair.second);

        return downloadValue;
    }

    protected RelativeKeyPair cursorToPair(Cursor c) {
        RelativeKeyPair pair = new RelativeKeyPair();
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks either
        // configured column.
        pair.first = c.getString(c.getColumnIndexOrThrow(keyColumn));
        pair.second = c.getString(c.getColumnIndexOrThrow(valueColumn));
        return pair;
    }

    private boolean isValidPair(RelativeKeyPair pair) {
        return !TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second);
    }

    public static class RelativeKeyPair extends BaseBean {
        public String first;
        public String second;

        public RelativeKeyPair() {}

        public RelativeKeyPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
