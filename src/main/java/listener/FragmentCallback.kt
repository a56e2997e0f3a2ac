package listener

/**
 * Marks the activity that may host the sign-in and profile dialogs.
 */
interface FragmentCallback
