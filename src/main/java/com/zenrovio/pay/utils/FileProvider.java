/*
 * Subclasses the AndroidX FileProvider and adds no behaviour of its own.
 */
package com.zenrovio.pay.utils;

public class FileProvider extends androidx.core.content.FileProvider {
}
