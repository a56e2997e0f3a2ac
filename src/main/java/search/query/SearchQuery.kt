/*
 * A search request whose query text is set by one of the constructors or directly through the
 * public field, and that binds no arguments.
 */
package search.query

import adclient.AdsSearchParams
import dbquery.SearchCallback
import dbquery.SearchRequest

class SearchQuery : SearchRequest {
    constructor() {
    }

    constructor(query: String) {
        queryText = query
    }

    constructor(params: AdsSearchParams) {
        queryText = params.query
    }

    @JvmField
    var queryText: String? = null
    override fun getQuery(): String? = queryText

    // There are no arguments to bind.
    override fun bindTo(searchCallback: SearchCallback) {
    }
}
