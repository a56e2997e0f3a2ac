package app.home

import com.talnotec.karate.workout.model.ProgramObject

/**
 * The host of the home screen; a tapped program is handed to it.
 */
interface HomeFragmentListener {
    fun onProgramSelected(programObject: ProgramObject?)
}
