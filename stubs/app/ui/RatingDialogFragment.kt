// PLACEHOLDER (side branch only): later job J20.
package app.ui
class RatingDialogFragment : androidx.fragment.app.DialogFragment()
