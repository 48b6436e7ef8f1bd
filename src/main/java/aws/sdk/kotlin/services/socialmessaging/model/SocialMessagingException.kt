package aws.sdk.kotlin.services.socialmessaging.model

import aws.smithy.kotlin.runtime.awsprotocol.ServiceException

/**
 * The base of every exception the service raises. A code the operation does not model is raised as
 * this class itself.
 */
public open class SocialMessagingException : ServiceException {
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
