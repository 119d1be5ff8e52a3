/*
 * Lets Gson read a JSON array into FetchActiveDestinationItem entries.
 */
package com.zalnovan.zalnovan.buisness.intractors.rtmp.network_response

class FetchActiveDestination : ArrayList<FetchActiveDestinationItem>()
