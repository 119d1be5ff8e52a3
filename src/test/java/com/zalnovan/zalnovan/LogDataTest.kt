/*
 * Checks the LogData message in three ways. A populated record survives an encode–decode round
 * trip with equal value and hash. Enum numbers and tags the decoder does not know are kept as
 * unknown bytes and written back unchanged. Redaction strips those bytes from the record and its
 * nested headers.
 */
package com.zalnovan.zalnovan

import com.github.dorletia.oklog.shared.data.BodyState
import com.github.dorletia.oklog.shared.data.HeaderData
import com.github.dorletia.oklog.shared.data.LogData
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 20: the request/response log record and its protobuf form. */
class LogDataTest {

    /**
     * Covers strings, longs, an enum, a boolean and two repeated header lists, including a
     * negative response length; the redact test copies it through newBuilder.
     */
    private fun full(): LogData = LogData.Builder()
        .request_method("POST").request_url("https://api.example/app/v2/login").protocol("h2")
        .request_content_type("application/json").request_content_length(42L)
        .request_headers(listOf(HeaderData("Accept", "*/*"), HeaderData("X-Trace", "1")))
        .request_body_state(BodyState.PLAIN_BODY).request_failed(false)
        .response_code(422).response_message("Unprocessable").response_duration_ms(120L)
        .response_content_length(-1L)
        .response_headers(listOf(HeaderData("Content-Type", "application/json")))
        .response_body_state(BodyState.PLAIN_BODY).response_body_size(64L)
        .response_url("https://api.example/app/v2/login")
        .build()

    @Test
    fun encodesAndDecodesBackEqual() {
        val log = full()
        val bytes = LogData.ADAPTER.encode(log)
        // encodedSize must match the bytes encode actually wrote.
        assertEquals(bytes.size, LogData.ADAPTER.encodedSize(log))
        val back = LogData.ADAPTER.decode(bytes)
        // Equality covers the declared fields and unknownFields, so a lost value or a changed
        // header order fails here.
        assertEquals(log, back)
        assertEquals(log.hashCode(), back.hashCode())
        assertEquals(listOf("Accept", "X-Trace"), back.request_headers.map { it.name })
        assertEquals(BodyState.PLAIN_BODY, back.response_body_state)
        // Fields left unset stay absent.
        assertEquals(LogData.Builder().response_code(200).build(),
            LogData.ADAPTER.decode(LogData.ADAPTER.encode(LogData.Builder().response_code(200).build())))
    }

    @Test
    fun unknownBodyStatesAndTagsSurviveReEncoding() {
        // request_method "GET", then request_body_state 5, response_body_state 9 and tag 20 "x":
        // numbers and a tag this side does not know.
        val bytes = ("0a03474554" + "3805" + "7009" + "a2010178").decodeHex().toByteArray()
        val log = LogData.ADAPTER.decode(bytes)
        assertEquals("GET", log.request_method)
        // An unrecognised enum number leaves the field null rather than failing the decode; its
        // raw bytes go to unknownFields.
        assertNull(log.request_body_state)
        assertNull(log.response_body_state)
        assertTrue(log.unknownFields.size > 0)
        // Byte-for-byte equality shows the unknown values are written back, not skipped.
        assertArrayEquals(bytes, LogData.ADAPTER.encode(log))
        assertArrayEquals(bytes, LogData.ADAPTER.encode(log.newBuilder().build()))
    }

    @Test
    fun redactKeepsFieldsAndHeadersAndDropsUnknownBytes() {
        // These are the same four bytes the previous test used as its unknown tag, attached both
        // to a nested header and to the record.
        val unknown = ByteString.of(0xa2.toByte(), 0x01, 0x01, 0x78)
        val log = full().newBuilder()
            .response_headers(listOf(HeaderData("Set-Cookie", "s=1", unknown)))
            .addUnknownFields(unknown).build()
        val redacted = LogData.ADAPTER.redact(log)
        assertEquals(ByteString.EMPTY, redacted.unknownFields)
        assertEquals(listOf(HeaderData("Set-Cookie", "s=1")), redacted.response_headers)
        assertEquals(full().newBuilder().response_headers(listOf(HeaderData("Set-Cookie", "s=1"))).build(), redacted)
        // The input still holds its unknown bytes, so redact leaves what it was given untouched.
        assertEquals(unknown, log.unknownFields)
    }
}
