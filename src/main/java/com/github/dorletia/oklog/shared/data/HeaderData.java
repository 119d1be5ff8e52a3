package com.github.dorletia.oklog.shared.data;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Immutable protobuf message for one HTTP header, as repeated in LogData's request_headers (tag 6)
 * and response_headers (tag 13). Both fields are nullable: null means "absent" and the field is
 * neither written nor counted in the size.
 */
public final class HeaderData extends Message<HeaderData, HeaderData.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<HeaderData> ADAPTER = new HeaderDataAdapter();

    /**
     * Nothing in this class applies these DEFAULT_ values. A field missing from the input decodes
     * to null.
     */
    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_VALUE = "";

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String name;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String value;

    public HeaderData(String name, String value) {
        this(name, value, ByteString.EMPTY);
    }

    public HeaderData(String name, String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.value = value;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.value = value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HeaderData)) return false;
        HeaderData o = (HeaderData) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(name, o.name)
                && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        // Cached in the parent's field, with 0 meaning "not computed yet"; sound because every
        // field is final.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (name != null) builder.append(", name=").append(name);
        if (value != null) builder.append(", value=").append(value);
        return builder.replace(0, 2, "HeaderData{").append('}').toString();
    }

    private static final class HeaderDataAdapter extends ProtoAdapter<HeaderData> {
        HeaderDataAdapter() {
            // Length-delimited, since it is nested inside LogData.
            super(FieldEncoding.LENGTH_DELIMITED, HeaderData.class);
        }

        @Override
        public int encodedSize(HeaderData value) {
            // Must agree field for field with encode().
            return (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) : 0)
                    + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HeaderData value) throws IOException {
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
            if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HeaderData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
                    // Unknown tags are kept raw so they are written back on re-encode.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public HeaderData redact(HeaderData value) {
            // Neither field is marked redacted, so only the unknown fields are dropped, as their
            // content cannot be inspected.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of HeaderData. Setters return this for chaining.
     */
    public static final class Builder extends Message.Builder<HeaderData, Builder> {

        public String name;

        public String value;

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public HeaderData build() {
            return new HeaderData(name, value, super.buildUnknownFields());
        }
    }
}
