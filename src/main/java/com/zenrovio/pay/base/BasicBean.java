/*
 * Empty Serializable base, so subclass beans can go into Bundles as serializable extras.
 */
package com.zenrovio.pay.base;

import java.io.Serializable;

public class BasicBean implements Serializable {

}
