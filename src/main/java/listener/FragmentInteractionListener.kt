package listener

/**
 * Marks the activity that may host the settings screen.
 */
interface FragmentInteractionListener
