/*
 * Suspends while handing the given URI to the owner's service.
 */
package session

import android.net.Uri

suspend fun suspendUri(owner: SessionOwner, uri: Uri) {
    owner.service.submitUri(uri)
}
