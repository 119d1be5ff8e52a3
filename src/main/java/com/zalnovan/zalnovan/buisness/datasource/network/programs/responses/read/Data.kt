package com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One program. Parcelable because it is a nav argument (program details, RTMP screen), and a data
 * class because ProgramListAdapter compares rows with equals. The RTMP publish URL is
 * android_stream_url + stream_key, so android_stream_url ends with "/".
 */
data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("plan")
    val plan: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("archive_status")
    val archive_status: Int,
    @SerializedName("android_stream_url")
    val android_stream_url: String,
    @SerializedName("stream_key")
    val stream_key: String
) : Parcelable {
    /**
     * Parcel layout is the fields in declaration order. Reading must follow the same order.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(plan)
        parcel.writeInt(type)
        parcel.writeInt(archive_status)
        parcel.writeString(android_stream_url)
        parcel.writeString(stream_key)
    }
}
