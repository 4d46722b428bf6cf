/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garveto.freshbee.view;

class ViewFlowUtils {
}
