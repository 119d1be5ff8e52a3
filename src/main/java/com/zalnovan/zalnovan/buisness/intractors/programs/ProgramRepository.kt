/*
 * Wraps MainService for the program screens. pagination feeds ProgramPagingSource pages of ten
 * into a PagingData flow, and create, read, update and deleteProgram each pass one request through
 * BaseDataSource's getResult. All calls take the token as given and share only the MainService.
 */
package com.zalnovan.zalnovan.buisness.intractors.programs

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.datasource.network.programs.ProgramPagingSource
import com.zalnovan.zalnovan.buisness.domain.util.BaseDataSource
import java.util.HashMap

class ProgramRepository(private val mainService: MainService) : BaseDataSource() {

    /**
     * A new paging source each time paging is invalidated; pages hold 10 items, no placeholders.
     */
    fun pagination(token: String) =
        Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false), pagingSourceFactory = {
            ProgramPagingSource(mainService, token)
        }).flow

    suspend fun create(token: String, param: HashMap<String, Any>) =
        getResult { mainService.createProgram(token, param) }

    /**
     * Fetches one program by id, apart from the paged list.
     */
    suspend fun read(token: String, id: Int) =
        getResult { mainService.program(token, id) }

    suspend fun update(token: String, id: Int, body: HashMap<String, Any>) =
        getResult { mainService.updateProgram(token, id, body) }

    suspend fun deleteProgram(token: String, id: Int) =
        getResult { mainService.deleteProgram(token, id) }
}
