/*
 * Declares a FileProvider subclass that adds nothing of its own.
 */
package com.torvelia.csjsdk;

import android.support.v4.content.FileProvider;

public class TTFileProvider extends FileProvider
{
}
