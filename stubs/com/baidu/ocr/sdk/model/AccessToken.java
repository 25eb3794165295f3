// Stand-in for the Baidu OCR SDK's AccessToken (not served by any registry here): the stand-in
// needs no key, so the token carries nothing.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
