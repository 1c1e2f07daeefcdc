package future.design.conversation.action;

/** The commands a bot button can send; the names are the payload values. */
public enum CommandType {
    search, scan, reorder, create_new_list, inform_member
}
