/*
 * Holds string resource identifiers as public static final int fields, with values that rise in
 * declaration order and no methods to call. Most fields are compile-time constants that get
 * inlined into callers. Four mr_ fields are blank finals that the static block at the end assigns,
 * so they can't be used where Java requires a constant expression, such as a switch case label.
 */
package app.resource.ids;

/**
 * Fields in this class hold string resource identifiers.
 * Resource identifiers can be used with {@link android.content.res.Resources}.
 */
public final class StringResourceIds {

	/**
	 * Values run one apart from 2131689472 to 2131689491, then jump to 2131689502 at
	 * abc_search_hint, so no code should step from one field to another by adding an offset.
	 */
	public static final int abc_action_bar_home_description = 2131689472;
	public static final int abc_action_bar_up_description = 2131689473;
	public static final int abc_action_menu_overflow_description = 2131689474;
	public static final int abc_action_mode_done = 2131689475;
	public static final int abc_activity_chooser_view_see_all = 2131689476;
	public static final int abc_activitychooserview_choose_application = 2131689477;
	public static final int abc_capital_off = 2131689478;
	public static final int abc_capital_on = 2131689479;
	/**
	 * The twelve abc_font_family_ fields hold the consecutive values 2131689480 through
	 * 2131689491.
	 */
	public static final int abc_font_family_body_1_material = 2131689480;
	public static final int abc_font_family_body_2_material = 2131689481;
	public static final int abc_font_family_button_material = 2131689482;
	public static final int abc_font_family_caption_material = 2131689483;
	public static final int abc_font_family_display_1_material = 2131689484;
	public static final int abc_font_family_display_2_material = 2131689485;
	public static final int abc_font_family_display_3_material = 2131689486;
	public static final int abc_font_family_display_4_material = 2131689487;
	public static final int abc_font_family_headline_material = 2131689488;
	public static final int abc_font_family_menu_material = 2131689489;
	public static final int abc_font_family_subhead_material = 2131689490;
	public static final int abc_font_family_title_material = 2131689491;
	public static final int abc_search_hint = 2131689502;
	public static final int abc_searchview_description_clear = 2131689503;
	public static final int abc_searchview_description_query = 2131689504;
	public static final int abc_searchview_description_search = 2131689505;
	public static final int abc_searchview_description_submit = 2131689506;
	public static final int abc_searchview_description_voice = 2131689507;
	public static final int abc_shareactionprovider_share_with = 2131689508;
	public static final int abc_shareactionprovider_share_with_application = 2131689509;
	public static final int abc_toolbar_collapse_description = 2131689510;
	/**
	 * The mr_ fields start at 2131689579, after a jump from 2131689510.
	 */
	public static final int mr_button_content_description = 2131689579;
	public static final int mr_cast_button_connected = 2131689580;
	public static final int mr_cast_button_connecting = 2131689581;
	public static final int mr_cast_button_disconnected = 2131689582;
	public static final int mr_chooser_searching = 2131689583;
	public static final int mr_chooser_title = 2131689584;
	public static final int mr_controller_album_art = 2131689585;
	public static final int mr_controller_casting_screen = 2131689586;
	public static final int mr_controller_close_description = 2131689587;
	/**
	 * Together with mr_controller_expand_group below, this field is assigned in the static block,
	 * to 2131689588 and 2131689590. Those values fit the one-apart run between 2131689587 and
	 * 2131689591.
	 */
	public static final int mr_controller_collapse_group;
	public static final int mr_controller_disconnect = 2131689589;
	public static final int mr_controller_expand_group;
	public static final int mr_controller_no_info_available = 2131689591;
	public static final int mr_controller_no_media_selected = 2131689592;
	public static final int mr_controller_pause = 2131689593;
	public static final int mr_controller_play = 2131689594;
	public static final int mr_controller_stop = 2131689595;
	public static final int mr_controller_volume_slider = 2131689596;
	/**
	 * This field and the next get 2131689597 and 2131689598 in the static block, directly after
	 * 2131689596 and before the jump to 2131689613.
	 */
	public static final int mr_system_route_name;
	public static final int mr_user_route_category_name;
	public static final int search_menu_title = 2131689613;
	public static final int status_bar_notification_info_overflow = 2131689615;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// Each of the four blank finals must be assigned exactly once here, or the class does not
		// compile.
		mr_controller_collapse_group = 2131689588;
		mr_controller_expand_group = 2131689590;
		mr_system_route_name = 2131689597;
		mr_user_route_category_name = 2131689598;
	}
}
