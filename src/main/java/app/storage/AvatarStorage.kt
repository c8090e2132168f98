package app.storage

import com.google.firebase.storage.StorageMetadata

/** Avatars are stored as JPEG. */
fun avatarStorageMetadata(): StorageMetadata = StorageMetadata.Builder().setContentType("image/jpeg").build()
