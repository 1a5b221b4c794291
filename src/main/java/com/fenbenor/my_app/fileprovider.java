/*
 * Exposes files from a shared folder under internal storage as read-only content. _initialize
 * creates that folder and records its path, and _getfileuri builds a content Uri from a file name.
 * openFile and query map a Uri back to a file by its last path segment, and insert, update and
 * delete change nothing.
 */
package com.fenbenor.my_app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import anywheresoftware.b4a.keywords.Common;

import java.io.FileNotFoundException;

/**
 * The app's file provider (authority com.fenbenor.my_app.provider). Files copied into the shared
 * folder are handed to other apps as content://com.fenbenor.my_app.provider/<name>, read only.
 */
public class fileprovider extends ContentProvider {
public String _sharedfolder = "";
public String  _initialize() throws Exception{
java.io.File _folder = new java.io.File(Common.File.getDirInternal(),"shared");
_folder.mkdirs();
_sharedfolder = _folder.getPath();
return "";
}
public Object  _getfileuri(String _name) throws Exception{
// appendPath encodes the name, so "my file.jpg" becomes my%20file.jpg, and getLastPathSegment
// decodes it back.
return new Uri.Builder().scheme("content").authority("com.fenbenor.my_app.provider").appendPath(_name).build();
}
private java.io.File sharedFile(Uri uri) {
	return new java.io.File(new java.io.File(getContext().getFilesDir(), "shared"), uri.getLastPathSegment());
}
@Override
public boolean onCreate() {
	return true;
}
@Override
public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
	// The mode argument is ignored, and a missing file raises FileNotFoundException.
	return ParcelFileDescriptor.open(sharedFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
}
@Override
public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
	MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
	// Projection and selection are ignored; the single row gives the name and the byte length,
	// which is 0 when the file does not exist.
	cursor.addRow(new Object[] {uri.getLastPathSegment(), sharedFile(uri).length()});
	return cursor;
}
@Override
public String getType(Uri uri) {
	return null;
}
@Override
public Uri insert(Uri uri, ContentValues values) {
	return null;
}
@Override
public int delete(Uri uri, String selection, String[] selectionArgs) {
	return 0;
}
@Override
public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
	return 0;
}
}
