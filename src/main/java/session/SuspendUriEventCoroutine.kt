/*
 * Suspends while submitting a URI with an input event to the owner's service.
 */
package session

import android.net.Uri
import android.view.InputEvent

suspend fun suspendUriEvent(owner: SessionOwner, uri: Uri, input: InputEvent) {
    owner.service.submitEvent(uri, input)
}
