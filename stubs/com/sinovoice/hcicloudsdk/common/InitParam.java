// Stand-in for the sinovoice handwriting recognition SDK (com.sinovoice.hcicloudsdk), which cannot be had here:
// no engine and no licence are present, so set-up and licence checks fail and callers use their fallback.
package com.sinovoice.hcicloudsdk.common;

/** The system set-up parameters (auth path, cloud url, keys, log). */
public class InitParam extends ParamProcessor {
}
