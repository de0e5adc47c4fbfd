/*
 * Describes one quality option: its int code, a description, a display word and a checked state.
 * It is Parcelable so it can travel inside an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same order (int, string, string, byte), because changing one side
 * alone misreads every field after the change.
 */
package org.evvovo.v5.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QualityEntity implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel. newArray only allocates the array and
     * leaves each slot null.
     */
    public static final Creator<QualityEntity> CREATOR = new Creator<QualityEntity>() {
        @Override
        public QualityEntity createFromParcel(Parcel parcel) {
            return new QualityEntity(parcel);
        }

        @Override
        public QualityEntity[] newArray(int i) {
            return new QualityEntity[i];
        }
    };

    private int quality;//清晰度

    private String qualityDesc;//清晰度描述

    private String qualityName;//清晰度词语

    /**
     * Written to the parcel as a single byte, not as a boolean.
     */
    private boolean checked;

    public QualityEntity(int quality, String qualityDesc, String qualityName, boolean checked) {
        this.quality = quality;
        this.qualityDesc = qualityDesc;
        this.checked = checked;
        this.qualityName = qualityName;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. checked becomes true for any
     * nonzero byte, and since only 1 or 0 is ever written, a round trip keeps the value.
     */
    protected QualityEntity(Parcel parcel) {
        quality = parcel.readInt();
        qualityDesc = parcel.readString();
        qualityName = parcel.readString();
        checked = parcel.readByte() != 0;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getQualityDesc() {
        return qualityDesc;
    }

    public void setQualityDesc(String qualityDesc) {
        this.qualityDesc = qualityDesc;
    }

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(quality);
        parcel.writeString(qualityDesc);
        parcel.writeString(qualityName);
        // The boolean is stored as a byte, with true as 1 and false as 0.
        parcel.writeByte((byte) (checked ? 1 : 0));
    }
}
