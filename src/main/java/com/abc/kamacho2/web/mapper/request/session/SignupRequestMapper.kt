/*
 * Builds a SignupRequest from a SignupParam. Nickname and image pass through, while idfa and idfv
 * are each unwrapped to their value property before going into the request.
 */
package com.abc.kamacho2.web.mapper.request.session

import com.abc.kamacho2.domain.model.session.SignupParam
import com.abc.kamacho2.web.entity.request.session.SignupRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object SignupRequestMapper : RequestMapper<SignupParam, SignupRequest> {
    override fun map(source: SignupParam): SignupRequest =
        SignupRequest(
            nickname = source.nickname,
            idfa = source.idfa.value,
            idfv = source.idfv.value,
            image = source.image
        )
}
