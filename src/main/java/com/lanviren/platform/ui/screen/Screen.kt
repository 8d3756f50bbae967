/*
 * Empty screen contract whose nested Host type takes one type parameter.
 */
package com.lanviren.platform.ui.screen

interface Screen {
    interface Host<T>
}
