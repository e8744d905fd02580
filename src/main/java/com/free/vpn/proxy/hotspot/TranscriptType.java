/*
 * Two transcript kinds: a prompt transcript and an email transcript.
 */
package com.free.vpn.proxy.hotspot;

public enum TranscriptType {
   TRANSCRIPT_PROMPT,
   TRANSCRIPT_EMAIL;

   private TranscriptType() {
   }
}
