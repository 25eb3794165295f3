package com.zenrovio.pay.ui.mine.adapter;

/**
 * Adapter type of MyAccountActivity's wallet record list; the screen creates none yet.
 */
public class MyAccountAdapter {
}
