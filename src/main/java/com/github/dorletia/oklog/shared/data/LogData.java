/*
 * Holds one logged HTTP exchange (request method, URL, headers, body state, response code, timing,
 * sizes and final URL) as an immutable Wire protobuf message, and converts it to and from protobuf
 * bytes. Values are built through the nested Builder, whose build() hands every field plus
 * collected unknown fields to the full constructor. LogDataAdapter writes fields in tag order 1 to
 * 16, skipping nulls, then appends unknown bytes. Decoding fills a Builder tag by tag and keeps
 * unrecognised tags and unknown enum numbers as unknown fields, so a decode-then-encode round trip
 * keeps them. encodedSize must count exactly what encode writes.
 */
package com.github.dorletia.oklog.shared.data;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Every field is final, so an instance never changes after construction. That is what lets
 * hashCode cache its result and lets toString and equals read fields without locking. equals also
 * counts the unknown fields that were carried over from decoding.
 */
public final class LogData extends Message<LogData, LogData.Builder> {

    private static final long serialVersionUID = 0L;

    /**
     * Passed to the base class by every constructor, so any LogData is serialized through
     * LogDataAdapter. Field annotations name sibling adapters such as HeaderData#ADAPTER in the
     * same way.
     */
    public static final ProtoAdapter<LogData> ADAPTER = new LogDataAdapter();

    /**
     * Neither build() nor decode() assigns this or the other DEFAULT_ constants, so a field that
     * is never set stays null rather than taking its default.
     */
    public static final String DEFAULT_REQUEST_METHOD = "";

    public static final String DEFAULT_REQUEST_URL = "";

    public static final String DEFAULT_PROTOCOL = "";

    public static final String DEFAULT_REQUEST_CONTENT_TYPE = "";

    public static final Long DEFAULT_REQUEST_CONTENT_LENGTH = 0L;

    public static final BodyState DEFAULT_REQUEST_BODY_STATE = BodyState.PLAIN_BODY;

    public static final Boolean DEFAULT_REQUEST_FAILED = false;

    public static final Integer DEFAULT_RESPONSE_CODE = 0;

    public static final String DEFAULT_RESPONSE_MESSAGE = "";

    public static final Long DEFAULT_RESPONSE_DURATION_MS = 0L;

    public static final Long DEFAULT_RESPONSE_CONTENT_LENGTH = 0L;

    public static final BodyState DEFAULT_RESPONSE_BODY_STATE = BodyState.PLAIN_BODY;

    public static final Long DEFAULT_RESPONSE_BODY_SIZE = 0L;

    public static final String DEFAULT_RESPONSE_URL = "";

    /**
     * Each tag number here must match the number used in encodedSize, encode and the decode
     * switch. Renumbering a field makes bytes that were already written decode into the wrong
     * field.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String request_method;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String request_url;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String protocol;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String request_content_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public final Long request_content_length;

    /**
     * Repeated field: each header is written as its own tag-6 entry, and decoding appends one list
     * element per tag-6 entry it meets.
     */
    @WireField(adapter = "com.github.dorletia.oklog.shared.data.HeaderData#ADAPTER", tag = 6, label = WireField.Label.REPEATED)
    public final List<HeaderData> request_headers;

    /**
     * If decoding finds an enum number that BodyState does not know, this field stays null and the
     * raw number is kept as an unknown field under tag 7.
     */
    @WireField(adapter = "com.github.dorletia.oklog.shared.data.BodyState#ADAPTER", tag = 7)
    public final BodyState request_body_state;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean request_failed;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 9)
    public final Integer response_code;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public final String response_message;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 11)
    public final Long response_duration_ms;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 12)
    public final Long response_content_length;

    @WireField(adapter = "com.github.dorletia.oklog.shared.data.HeaderData#ADAPTER", tag = 13, label = WireField.Label.REPEATED)
    public final List<HeaderData> response_headers;

    @WireField(adapter = "com.github.dorletia.oklog.shared.data.BodyState#ADAPTER", tag = 14)
    public final BodyState response_body_state;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 15)
    public final Long response_body_size;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 16)
    public final String response_url;

    /**
     * Convenience form for callers that have no unknown fields. It delegates with
     * ByteString.EMPTY, so equals and hashCode see an empty unknown-field set.
     */
    public LogData(
            String request_method,
            String request_url,
            String protocol,
            String request_content_type,
            Long request_content_length,
            List<HeaderData> request_headers,
            BodyState request_body_state,
            Boolean request_failed,
            Integer response_code,
            String response_message,
            Long response_duration_ms,
            Long response_content_length,
            List<HeaderData> response_headers,
            BodyState response_body_state,
            Long response_body_size,
            String response_url
    ) {
        this(request_method, request_url, protocol, request_content_type, request_content_length, request_headers,
                request_body_state, request_failed, response_code, response_message, response_duration_ms,
                response_content_length, response_headers, response_body_state, response_body_size, response_url,
                ByteString.EMPTY);
    }

    /**
     * Full constructor, used by Builder.build() and by the convenience constructor. Scalar fields
     * are stored as given, nulls included.
     */
    public LogData(
            String request_method,
            String request_url,
            String protocol,
            String request_content_type,
            Long request_content_length,
            List<HeaderData> request_headers,
            BodyState request_body_state,
            Boolean request_failed,
            Integer response_code,
            String response_message,
            Long response_duration_ms,
            Long response_content_length,
            List<HeaderData> response_headers,
            BodyState response_body_state,
            Long response_body_size,
            String response_url,
            ByteString unknownFields
    ) {
        super(ADAPTER, unknownFields);
        this.request_method = request_method;
        this.request_url = request_url;
        this.protocol = protocol;
        this.request_content_type = request_content_type;
        this.request_content_length = request_content_length;
        // The header list goes through Internal.immutableCopyOf, so the message keeps the list
        // that call returns rather than the caller's list object. equals, hashCode, toString and
        // the adapter all read the list without a null check.
        this.request_headers = Internal.immutableCopyOf("request_headers", request_headers);
        this.request_body_state = request_body_state;
        this.request_failed = request_failed;
        this.response_code = response_code;
        this.response_message = response_message;
        this.response_duration_ms = response_duration_ms;
        this.response_content_length = response_content_length;
        this.response_headers = Internal.immutableCopyOf("response_headers", response_headers);
        this.response_body_state = response_body_state;
        this.response_body_size = response_body_size;
        this.response_url = response_url;
    }

    /**
     * Produces a Builder with every field and the unknown fields carried over, so
     * newBuilder().build() equals this instance. redact depends on this to start from a full copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request_method = request_method;
        builder.request_url = request_url;
        builder.protocol = protocol;
        builder.request_content_type = request_content_type;
        builder.request_content_length = request_content_length;
        // Internal.copyOf gives the Builder its own list, so adding to or redacting
        // builder.request_headers works on that list and not on this message's list.
        builder.request_headers = Internal.copyOf("request_headers", request_headers);
        builder.request_body_state = request_body_state;
        builder.request_failed = request_failed;
        builder.response_code = response_code;
        builder.response_message = response_message;
        builder.response_duration_ms = response_duration_ms;
        builder.response_content_length = response_content_length;
        builder.response_headers = Internal.copyOf("response_headers", response_headers);
        builder.response_body_state = response_body_state;
        builder.response_body_size = response_body_size;
        builder.response_url = response_url;
        // Without this step, any unknown fields kept from decoding would be lost when a modified
        // copy is built.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Returns early on the same reference and rejects other types, including null, before the
        // cast.
        if (other == this) return true;
        if (!(other instanceof LogData)) return false;
        LogData o = (LogData) other;
        // Compares the unknown fields first, then each nullable field through Internal.equals. The
        // two header lists are compared with List.equals, which means same order and equal
        // elements.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(request_method, o.request_method)
                && Internal.equals(request_url, o.request_url)
                && Internal.equals(protocol, o.protocol)
                && Internal.equals(request_content_type, o.request_content_type)
                && Internal.equals(request_content_length, o.request_content_length)
                && request_headers.equals(o.request_headers)
                && Internal.equals(request_body_state, o.request_body_state)
                && Internal.equals(request_failed, o.request_failed)
                && Internal.equals(response_code, o.response_code)
                && Internal.equals(response_message, o.response_message)
                && Internal.equals(response_duration_ms, o.response_duration_ms)
                && Internal.equals(response_content_length, o.response_content_length)
                && response_headers.equals(o.response_headers)
                && Internal.equals(response_body_state, o.response_body_state)
                && Internal.equals(response_body_size, o.response_body_size)
                && Internal.equals(response_url, o.response_url);
    }

    @Override
    public int hashCode() {
        // super.hashCode is the cache, and 0 means not yet computed. A message whose hash really
        // works out to 0 is recomputed on every call, but it still returns the same value each
        // time.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null. For
            // example, a running value of 1 followed by a null request_method gives 1*37+0 = 37.
            // The field order must stay in step with equals so that equal messages hash equally.
            result = result * 37 + (request_method != null ? request_method.hashCode() : 0);
            result = result * 37 + (request_url != null ? request_url.hashCode() : 0);
            result = result * 37 + (protocol != null ? protocol.hashCode() : 0);
            result = result * 37 + (request_content_type != null ? request_content_type.hashCode() : 0);
            result = result * 37 + (request_content_length != null ? request_content_length.hashCode() : 0);
            result = result * 37 + request_headers.hashCode();
            result = result * 37 + (request_body_state != null ? request_body_state.hashCode() : 0);
            result = result * 37 + (request_failed != null ? request_failed.hashCode() : 0);
            result = result * 37 + (response_code != null ? response_code.hashCode() : 0);
            result = result * 37 + (response_message != null ? response_message.hashCode() : 0);
            result = result * 37 + (response_duration_ms != null ? response_duration_ms.hashCode() : 0);
            result = result * 37 + (response_content_length != null ? response_content_length.hashCode() : 0);
            result = result * 37 + response_headers.hashCode();
            result = result * 37 + (response_body_state != null ? response_body_state.hashCode() : 0);
            result = result * 37 + (response_body_size != null ? response_body_size.hashCode() : 0);
            result = result * 37 + (response_url != null ? response_url.hashCode() : 0);
            // The fields are final, so the cached value never goes stale. Concurrent first calls
            // at worst compute the same number twice.
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every field that is present is appended with a leading ", " and null scalars and empty
        // lists are left out. The first two characters are replaced afterwards.
        StringBuilder builder = new StringBuilder();
        if (request_method != null) builder.append(", request_method=").append(request_method);
        if (request_url != null) builder.append(", request_url=").append(request_url);
        if (protocol != null) builder.append(", protocol=").append(protocol);
        if (request_content_type != null) builder.append(", request_content_type=").append(request_content_type);
        if (request_content_length != null) builder.append(", request_content_length=").append(request_content_length);
        if (!request_headers.isEmpty()) builder.append(", request_headers=").append(request_headers);
        if (request_body_state != null) builder.append(", request_body_state=").append(request_body_state);
        if (request_failed != null) builder.append(", request_failed=").append(request_failed);
        if (response_code != null) builder.append(", response_code=").append(response_code);
        if (response_message != null) builder.append(", response_message=").append(response_message);
        if (response_duration_ms != null) {
            builder.append(", response_duration_ms=").append(response_duration_ms);
        }
        if (response_content_length != null) {
            builder.append(", response_content_length=").append(response_content_length);
        }
        if (!response_headers.isEmpty()) builder.append(", response_headers=").append(response_headers);
        if (response_body_state != null) builder.append(", response_body_state=").append(response_body_state);
        if (response_body_size != null) builder.append(", response_body_size=").append(response_body_size);
        if (response_url != null) builder.append(", response_url=").append(response_url);
        // For example, only response_code=200 gives ", response_code=200", which becomes
        // "LogData{response_code=200}". If nothing is present the buffer is empty,
        // StringBuilder.replace clamps the end index to 0, and the result is "LogData{}".
        return builder.replace(0, 2, "LogData{").append('}').toString();
    }

    /**
     * Declared LENGTH_DELIMITED because a LogData embedded in another message is written as a
     * length prefix followed by the bytes produced by encode.
     */
    private static final class LogDataAdapter extends ProtoAdapter<LogData> {
        LogDataAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, LogData.class);
        }

        /**
         * Sums the tagged size of each non-null field plus the raw unknown bytes. For example,
         * response_code 200 under tag 9 takes one tag byte (9<<3 = 72, under 128) plus a two-byte
         * varint for 200, which is 3 bytes. The repeated header adapter adds one tagged entry per
         * header, so an empty list adds nothing. If this total disagrees with encode, any length
         * prefix computed from it is wrong.
         */
        @Override
        public int encodedSize(LogData value) {
            return (value.request_method != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_method) : 0)
                    + (value.request_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_url) : 0)
                    + (value.protocol != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.protocol) : 0)
                    + (value.request_content_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_content_type) : 0)
                    + (value.request_content_length != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.request_content_length) : 0)
                    + HeaderData.ADAPTER.asRepeated().encodedSizeWithTag(6, value.request_headers)
                    + (value.request_body_state != null ? BodyState.ADAPTER.encodedSizeWithTag(7, value.request_body_state) : 0)
                    + (value.request_failed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.request_failed) : 0)
                    + (value.response_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.response_code) : 0)
                    + (value.response_message != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.response_message) : 0)
                    + (value.response_duration_ms != null ? ProtoAdapter.INT64.encodedSizeWithTag(11, value.response_duration_ms) : 0)
                    + (value.response_content_length != null ? ProtoAdapter.INT64.encodedSizeWithTag(12, value.response_content_length) : 0)
                    + HeaderData.ADAPTER.asRepeated().encodedSizeWithTag(13, value.response_headers)
                    + (value.response_body_state != null ? BodyState.ADAPTER.encodedSizeWithTag(14, value.response_body_state) : 0)
                    + (value.response_body_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(15, value.response_body_size) : 0)
                    + (value.response_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.response_url) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Writes known fields in ascending tag order, skipping nulls, so an absent field costs no
         * bytes. Headers go through the repeated adapter, which writes one tag-6 or tag-13 entry
         * per list element.
         */
        @Override
        public void encode(ProtoWriter writer, LogData value) throws IOException {
            if (value.request_method != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_method);
            if (value.request_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_url);
            if (value.protocol != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.protocol);
            if (value.request_content_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_content_type);
            if (value.request_content_length != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.request_content_length);
            HeaderData.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.request_headers);
            if (value.request_body_state != null) BodyState.ADAPTER.encodeWithTag(writer, 7, value.request_body_state);
            if (value.request_failed != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.request_failed);
            if (value.response_code != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.response_code);
            if (value.response_message != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.response_message);
            if (value.response_duration_ms != null) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.response_duration_ms);
            if (value.response_content_length != null) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.response_content_length);
            HeaderData.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.response_headers);
            if (value.response_body_state != null) BodyState.ADAPTER.encodeWithTag(writer, 14, value.response_body_state);
            if (value.response_body_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.response_body_size);
            if (value.response_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.response_url);
            // Unknown fields from an earlier decode are written back unchanged after the known
            // fields. This lets data from a schema with more fields survive a pass through this
            // type.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LogData decode(ProtoReader reader) throws IOException {
            // The Builder starts with empty mutable header lists, so the cases below can add to
            // them directly.
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage once every tag has been
            // read; the reader uses it to check that it stopped at this message's end.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A scalar tag that appears
            // twice keeps the last value because each setter overwrites.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.request_method(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.request_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.protocol(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.request_content_type(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.request_content_length(ProtoAdapter.INT64.decode(reader)); break;
                    // Each tag-6 occurrence decodes one HeaderData and appends it, so headers keep
                    // their wire order.
                    case 6: builder.request_headers.add(HeaderData.ADAPTER.decode(reader)); break;
                    // An enum number outside BodyState throws EnumConstantNotFoundException. The
                    // raw number is stored as a VARINT unknown field under tag 7, so re-encoding
                    // writes the same number back while request_body_state stays null.
                    case 7: {
                        try {
                            builder.request_body_state(BodyState.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 8: builder.request_failed(ProtoAdapter.BOOL.decode(reader)); break;
                    case 9: builder.response_code(ProtoAdapter.INT32.decode(reader)); break;
                    case 10: builder.response_message(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.response_duration_ms(ProtoAdapter.INT64.decode(reader)); break;
                    case 12: builder.response_content_length(ProtoAdapter.INT64.decode(reader)); break;
                    case 13: builder.response_headers.add(HeaderData.ADAPTER.decode(reader)); break;
                    // Same recovery as tag 7, applied to the response body state under tag 14.
                    case 14: {
                        try {
                            builder.response_body_state(BodyState.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 15: builder.response_body_size(ProtoAdapter.INT64.decode(reader)); break;
                    case 16: builder.response_url(ProtoAdapter.STRING.decode(reader)); break;
                    // A tag this type does not define is read with the raw adapter for its wire
                    // type (varint, fixed32, fixed64 or length-delimited) and kept as an unknown
                    // field, so it is neither dropped nor fatal.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() receives the unknown fields gathered by addUnknownField during the loop.
            return builder.build();
        }

        /**
         * Returns a copy with each header element passed through HeaderData's redaction and with
         * unknown fields removed. No scalar field here carries a redaction marker in its
         * annotation, so URLs, codes and sizes pass through unchanged.
         */
        @Override
        public LogData redact(LogData value) {
            Builder builder = value.newBuilder();
            // redactElements works on the Builder's own lists in place. This is possible because
            // newBuilder gave the Builder mutable copies through Internal.copyOf.
            Internal.redactElements(builder.request_headers, HeaderData.ADAPTER);
            Internal.redactElements(builder.response_headers, HeaderData.ADAPTER);
            // Unknown fields are cleared because their contents cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable collector whose public fields can be set directly or through the chained setters.
     * It is not tied to any LogData until build() is called, and it may be reused to build several
     * messages.
     */
    public static final class Builder extends Message.Builder<LogData, Builder> {

        public String request_method;

        public String request_url;

        public String protocol;

        public String request_content_type;

        public Long request_content_length;

        /**
         * Starts as an empty mutable list so decode can append. Replacing it through the setter
         * stores the caller's list object itself.
         */
        public List<HeaderData> request_headers;

        public BodyState request_body_state;

        public Boolean request_failed;

        public Integer response_code;

        public String response_message;

        public Long response_duration_ms;

        public Long response_content_length;

        public List<HeaderData> response_headers;

        public BodyState response_body_state;

        public Long response_body_size;

        public String response_url;

        /**
         * Both header lists are created up front, so neither is null when decode appends to it or
         * build() passes it on.
         */
        public Builder() {
            request_headers = Internal.newMutableList();
            response_headers = Internal.newMutableList();
        }

        public Builder request_method(String request_method) {
            this.request_method = request_method;
            return this;
        }

        public Builder request_url(String request_url) {
            this.request_url = request_url;
            return this;
        }

        public Builder protocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder request_content_type(String request_content_type) {
            this.request_content_type = request_content_type;
            return this;
        }

        public Builder request_content_length(Long request_content_length) {
            this.request_content_length = request_content_length;
            return this;
        }

        /**
         * Checks the list through Internal.checkElementsNotNull, then stores it without copying.
         * Changes made to that list before build() show up in the built message.
         */
        public Builder request_headers(List<HeaderData> request_headers) {
            Internal.checkElementsNotNull(request_headers);
            this.request_headers = request_headers;
            return this;
        }

        public Builder request_body_state(BodyState request_body_state) {
            this.request_body_state = request_body_state;
            return this;
        }

        public Builder request_failed(Boolean request_failed) {
            this.request_failed = request_failed;
            return this;
        }

        public Builder response_code(Integer response_code) {
            this.response_code = response_code;
            return this;
        }

        public Builder response_message(String response_message) {
            this.response_message = response_message;
            return this;
        }

        public Builder response_duration_ms(Long response_duration_ms) {
            this.response_duration_ms = response_duration_ms;
            return this;
        }

        public Builder response_content_length(Long response_content_length) {
            this.response_content_length = response_content_length;
            return this;
        }

        /**
         * Same rule as request_headers: elements are checked through Internal.checkElementsNotNull
         * and the list is stored as passed.
         */
        public Builder response_headers(List<HeaderData> response_headers) {
            Internal.checkElementsNotNull(response_headers);
            this.response_headers = response_headers;
            return this;
        }

        public Builder response_body_state(BodyState response_body_state) {
            this.response_body_state = response_body_state;
            return this;
        }

        public Builder response_body_size(Long response_body_size) {
            this.response_body_size = response_body_size;
            return this;
        }

        public Builder response_url(String response_url) {
            this.response_url = response_url;
            return this;
        }

        /**
         * Passes every field as it currently stands, nulls included. The header lists go to the
         * constructor's Internal.immutableCopyOf, and super.buildUnknownFields() supplies whatever
         * addUnknownField or addUnknownFields collected.
         */
        @Override
        public LogData build() {
            return new LogData(
                    request_method,
                    request_url,
                    protocol,
                    request_content_type,
                    request_content_length,
                    request_headers,
                    request_body_state,
                    request_failed,
                    response_code,
                    response_message,
                    response_duration_ms,
                    response_content_length,
                    response_headers,
                    response_body_state,
                    response_body_size,
                    response_url,
                    super.buildUnknownFields());
        }
    }
}
