/*
 * Declares a Retrofit GET that fetches the conversation list from a caller-supplied full URL,
 * yielding the parsed schema or an HttpError.
 */
package future.chat.plugin.conversation.network;

import future.chat.plugin.conversation.schema.ConversationSchema;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ConversationApi {
    @GET
    CallX<ConversationSchema, HttpError> getConversationList(@Url String url);
}
