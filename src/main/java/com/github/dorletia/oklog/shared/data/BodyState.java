package com.github.dorletia.oklog.shared.data;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How a logged request or response body was captured. The numbers are the wire values and must
 * not change, since encoded logs refer to them. A number this side does not know makes
 * {@link #fromValue} return null, which makes ADAPTER.decode throw
 * {@link ProtoAdapter.EnumConstantNotFoundException}; LogData catches that and keeps the number as
 * an unknown field, so it survives a re-encode.
 */
public enum BodyState implements WireEnum {

    PLAIN_BODY(1);

    public static final ProtoAdapter<BodyState> ADAPTER = new BodyStateAdapter();

    private final int value;

    BodyState(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for {@code value}, or null if there is none.
     */
    public static BodyState fromValue(int value) {
        switch (value) {
            case 1: return PLAIN_BODY;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    private static final class BodyStateAdapter extends EnumAdapter<BodyState> {
        BodyStateAdapter() {
            // Encoded as a varint of getValue(). A null from fromValue makes decode throw
            // EnumConstantNotFoundException carrying the unknown number.
            super(BodyState.class);
        }

        @Override
        protected BodyState fromValue(int value) {
            return BodyState.fromValue(value);
        }
    }
}
