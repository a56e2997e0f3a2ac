package app.auth

/** A Firebase installation id together with its auth token. */
data class InstallationId(
    @JvmField val fid: String?,
    @JvmField val authToken: String?,
) {
    /**
     * The text includes the auth token in full, so any log of this object exposes it.
     */
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
