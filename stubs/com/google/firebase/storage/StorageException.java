// Stand-in for Firebase Storage's StorageException (not served by the registry): a failed storage
// call, with its error code.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
  public static final int ERROR_UNKNOWN = -13000;
  public static final int ERROR_OBJECT_NOT_FOUND = -13010;

  private final int errorCode;

  StorageException(int errorCode, Throwable cause) {
    super(errorCode == ERROR_OBJECT_NOT_FOUND ? "Object does not exist at location."
        : "An unknown error occurred, please check the HTTP result code and inner exception for server response.", cause);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
