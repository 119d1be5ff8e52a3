package com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One destination. Parcelable because it travels as a nav argument, and a data class because the
 * paging adapters compare rows with equals.
 *
 * program_des_id and active are not sent by the server: RtmpFragment fills them in on the client
 * (program_des_id is the programDestinations link id, 0 while the destination is not active on
 * the shown program). Gson does not run the constructor, so a missing key leaves them 0 / false.
 */
data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("rotation")
    val rotation: Int,
    @SerializedName("proxy_status")
    val proxy_status: Int,
    @SerializedName("auto_connect")
    val auto_connect: Int,
    var program_des_id: Int = 0,
    var active: Boolean = false
) : Parcelable {
    /**
     * Parcel layout is the fields in declaration order. Reading must follow the same order.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 1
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
        parcel.writeInt(type)
        parcel.writeInt(rotation)
        parcel.writeInt(proxy_status)
        parcel.writeInt(auto_connect)
        parcel.writeInt(program_des_id)
        parcel.writeInt(if (active) 1 else 0)
    }
}
