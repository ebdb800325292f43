/*
 * Supplies preset content for the app: 81 background and 82 head resource-name strings, 50
 * nicknames and 94 quotes, color palettes, runs of descending random timestamps, and the saving of
 * a history record. The nickname and head lists read the stored "userName" and "userHead" values
 * to leave out the current choice, and getThemeColor reads stored offsets to rotate its seven
 * colors. Every method is static and builds its result anew on each call. Shared state lies only
 * in those stored values, so the methods can be called in any order.
 */
package app.content;

import android.text.format.DateUtils;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.bean.HistoryData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class DefaultContent {
	
	//背景图资源名 icon_user_bg_0 ~ icon_user_bg_80
	public static ArrayList<String> getUserBgIcons() {
		ArrayList<String> imgIcon = new ArrayList<>();
		// The bound 81 yields indices 0–80 in ascending order; adding backgrounds means raising
		// this bound.
		for (int i = 0; i < 81; i++) imgIcon.add("icon_user_bg_" + i);
		return imgIcon;
	}
	/**
	 * Returns size timestamps that never increase, each stepping a random amount further back from
	 * now, formatted to the second; a size of zero or less returns an empty list.
	 */
	public static ArrayList<String> generateTimestamps(int size, boolean isToday) {
		ArrayList<String> timestamps = new ArrayList<>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		// Worked example: at 02:00 UTC, (2h + 8h) % 24h = 10h, and subtracting 10h lands on 16:00
		// UTC of the previous day, which is 00:00 at UTC+8.
		long currentTime = System.currentTimeMillis();
		// 东八区当天零点
		long startOfToday = currentTime - (currentTime + 8 * DateUtils.HOUR_IN_MILLIS) % DateUtils.DAY_IN_MILLIS;
		
		for (int i = 0; i < size; i++) {
			// The step is 0–49 times 59,940 ms, so each entry is at most about 49 minutes before
			// the previous one. The steps add up because currentTime is reused.
			currentTime -= new Random().nextInt(50) * 60 * 999;
			// Once clamped, later steps start from midnight and clamp again, so every remaining
			// entry equals startOfToday. Without isToday the entries may cross into earlier days.
			if (isToday && currentTime < startOfToday) {
				currentTime = startOfToday; // 如果要求仅为今天且超出了范围，则设置为今天开始
			}
			Date date = new Date(currentTime);
			String formattedTime = sdf.format(date);
			timestamps.add(formattedTime);
		}
		
		return timestamps;
	}
	//除当前头像外的头像资源名 icon_user_head_0 ~ icon_user_head_81
	public static ArrayList<String> getOtherUserHeads() {
		ArrayList<String> imgHeads = new ArrayList<>();
		// If the stored head matches one generated name, only that entry is skipped and 81 remain;
		// otherwise all 82 are returned.
		for (int i = 0; i < 82; i++) {
			if (!PreferenceUtil.getString("userHead", "").equals("icon_user_head_" + i)) {
				imgHeads.add("icon_user_head_" + i);
			}
		}
		return imgHeads;
	}
	/**
	 * Has the same 14 RGB values, in the same order, as getDarkPalette, so an index picks the same
	 * hue in both. Here entries 1–13 use alpha 0x4D (about 30% opacity). The first entry has alpha
	 * 0x00 in both palettes.
	 */
	public static int[]getLightPalette(){
		return new int[]{
					0xFFFFFF,0x4D000000,0x4DFFFFFF,0x4D02FC3B,0x4D02F3FC,0x4D0267FC,0x4DFFED00,0x4D005A25,0x4D9C00FF,0x4DFF0099,0x4DFF0046,0x4DFC6F02,0x4DFC1F02,0x4DD7D7D7};
	}
	/**
	 * Entries 1–13 are fully opaque (alpha 0xFF).
	 */
	public static int[]getDarkPalette(){
		return new int[]{
				0xFFFFFF,0xFF000000,0xFFFFFFFF,0xFF02FC3B,0xFF02F3FC,0xFF0267FC,0xFFFFED00,0xFF005A25,0xFF9C00FF,0xFFFF0099,0xFFFF0046,0xFFFC6F02,0xFFFC1F02,0xFFD7D7D7,
		};
	}
	//除当前昵称外的昵称
	public static ArrayList<String> getOtherUserNames() {
		ArrayList<String> names = new ArrayList<>();
		String[]allNames={
				"我睡觉的时候不困","我妈妈说名字太长","魔法少女猪壮壮","你压到我腿毛了","多次拒绝易烊千玺","开心市民小张","全国吃麻辣香锅冠军","幼儿园抢饭第一名","月亮邮递员","迪士尼在逃公主",
				"元气少女谢广坤","多次婉拒彭于晏","我是哈批","敢敢没有心","怎么吃不饱","人间不正经生活手册","捞起月亮的渔民","吱屋猪","脸上有肉","王者葬爱家族创始人",
				"BLUE","yolo","Eliauk","Edenms","Nuyoah","Qw1ko","哔哔嘀 叭哔嘀 卟","Ustinian","Augenstern","miraitowa","Shmily","Gnomeshgh","Echo","Famiglistimo","bjyxszd","小张和你拼啦",
				"这把我先投了","别投我还能秀","别打了家没了","靓仔正在上号","一百昏的走位","优先攻击富婆","赢一把就睡觉","推我别推塔","带四猪杀五狗","嘴强王者180颗星选手","甄姬拔菜","妲你小己己","孙尚香飘飘","马可波罗炒饭"};
		// The bound 50 equals the array length; adding names to allNames without raising it leaves
		// the new ones out.
		for (int i = 0; i < 50; i++) {
			String s = allNames[i];
			if(!PreferenceUtil.getString("userName","").equals(s)){
				names.add(s);
			}
		}
		return names;
	}
	/**
	 * Picks one of seven opaque colors by rotating index with a stored offset. "changeTodayPos" is
	 * used when isHome is true and "changePos" otherwise.
	 */
	public static int getThemeColor(int index,boolean isHome){
		// Example: index 3 with offset 5 gives 8 % 7 = 1, which is 0xFFFFED00. A negative sum
		// gives a negative remainder, which falls to default like 0.
		return switch ((index+ (isHome?PreferenceUtil.getInt("changeTodayPos",0): PreferenceUtil.getInt("changePos",0)))%7){
			default->0xFFFC6F02;
			case 1->0xFFFFED00;
			case 2->0xFF02FC3B;
			case 3->0xFFFF0099;
			case 4->0xFF02F3FC;
			case 5->0xFFFF0046;
			case 6->0xFF0267FC;
		};
	}
	/**
	 * Fills a HistoryData with the given fields and the current date, then calls its save().
	 */
	public static void saveHistory(String name,String head, String bg,String content,int colorTheme){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		HistoryData historyData=new HistoryData();
		historyData.setName(name);
		historyData.setHead(head);
		historyData.setBg(bg);
		historyData.setContent(content);
		// Only the day is stored, not the time, so records from the same day share this value.
		historyData.setTime(sdf.format(new Date()));
		historyData.setBgColor(colorTheme);
		historyData.save();
	}
	/**
	 * Builds a fresh list of 94 quotes on each call. Some texts occur more than once, so distinct
	 * indices can give the same quote.
	 */
	public static ArrayList<String> getQuotes() {
		ArrayList<String> allQuotes = new ArrayList<>();
		allQuotes.add("人间骄阳刚好，风过林梢，彼时他们正当年少。");
		allQuotes.add("来时不惧风雨，去时何谓人言。");
		allQuotes.add("满天的星，只有人不见，梦似的挂起。");
		allQuotes.add("路过山水万程，祝自己与温柔重逢");
		allQuotes.add("“窗外有好风景 笔下有好前途”");
		allQuotes.add("这路遥\u2ee2急的人间 渐行 渐远 渐无声 ");
		allQuotes.add("看淡若清\u2edb的现世 且听 且吟 且从容");
		allQuotes.add("一样是明月，一样是隔山灯火。");
		allQuotes.add("大智不群，大善无帮，何惧独步，何惧毁谤。");
		allQuotes.add("世上有很多美好的事物等着你，安静努力。");
		allQuotes.add("低头不是认输，是要看清自己的路。");
		allQuotes.add("仰头不是骄傲，是看见自己的天空。");
		allQuotes.add("怪我懦弱不懂深情，沉滞孤独伴你左右。");
		allQuotes.add("认识就够了，余生就算了。");
		allQuotes.add("你在人潮里不知所措，我却跟在你身后。");
		allQuotes.add("伸手怕犯错，缩手怕错过。");
		allQuotes.add("人生若只如初见");
		allQuotes.add("你都不回头，怎知身后无物。");
		allQuotes.add("按自己的心去做，去选择。");
		allQuotes.add("最好的路，是自己不会后悔的路。");
		allQuotes.add("至于未来怎样，反正路还长，天总会亮。");
		allQuotes.add("为美好而生，为幸福而做。");
		allQuotes.add("对你的放弃，我总是拖泥带水。");
		allQuotes.add("我曾是你的失眠，我曾是你难以忍受的思念。");
		allQuotes.add("别再对星星许愿了，星星也累了。");
		allQuotes.add("每一寸思念飘在空中，落成一朵花。");
		allQuotes.add("换恋人多了，会比较;到最后你不会再相信爱情。");
		allQuotes.add("重感情，太感性，最后肯定过得不开心。");
		allQuotes.add("闹钟叫起的只是我的躯壳，叫不醒沉睡的心。");
		allQuotes.add("不等待，不盲从。");
		allQuotes.add("雪里温柔，水边明秀，不借春工力。");
		allQuotes.add("一壶酒,一竿纶, 世上似侬有几人?");
		allQuotes.add("荷花十里，清风鉴水，明月天衣。");
		allQuotes.add("余生很长，愿你拥抱自己，努力成长。");
		allQuotes.add("眼里长着太阳，笑里全是坦荡。");
		allQuotes.add("喜欢最是掩藏不住，不爱最是心照不宣。");
		allQuotes.add("其实对于爱情，越单纯越幸福。");
		allQuotes.add("爱我就留，恨我就走，我的世界不缺你一个。");
		allQuotes.add("再后来，最美的不是相遇而是重逢。");
		allQuotes.add("挫折会来，也会过去，热泪会流下，也会收起。");
		allQuotes.add("泪水模糊了我的视线，遗忘悲伤没那么简单。");
		allQuotes.add("这个世界上多得是比你美和比你丑的人。");
		allQuotes.add("心存希望，幸福就会降临。");
		allQuotes.add("心存梦想，机遇就会笼罩。");
		allQuotes.add("星光坠入你眼里，而你却落进我心里。");
		allQuotes.add("时间从来不语，却回答了所有问题。");
		allQuotes.add("认识就够了，余生就算了，以前打扰了，以后就算了。");
		allQuotes.add("被那些往事缠到一夜不能睡，梦也梦的隐隐约约。");
		allQuotes.add("生活，一半是回忆，一半是继续。");
		allQuotes.add("你还想跟我在一起吗?我不知道。");
		allQuotes.add("在时间的长河里，波澜不惊。");
		allQuotes.add("月儿弯了，我在十五等你。");
		allQuotes.add("欲上青天揽明月，你是人间理想。");
		allQuotes.add("自记事起我便独自一人，照顾着历代星辰。");
		allQuotes.add("愿你在冷铁卷刃前，得以窥见天光。");
		allQuotes.add("我们半世相逢，依旧少年如风彼方尚有荣光在。");
		allQuotes.add("这里有一场离别，一别十年。");
		allQuotes.add("忽有故人心上过，回首山河便是秋。");
		allQuotes.add("两处相思同淋雪，此生也算共白头。");
		allQuotes.add("活得开心，与结不结婚没有关系。");
		allQuotes.add("雪里温柔，水边明秀，不借春工力。");
		allQuotes.add("一壶酒,一竿纶, 世上似侬有几人?");
		allQuotes.add("荷花十里，清风鉴水，明月天衣。");
		allQuotes.add("但屈指西风几时来，又不道流年暗中偷换。");
		allQuotes.add("历经万般红尘劫，犹如凉风轻拂面。");
		allQuotes.add("凌晨四点醒来，发现海棠花未眠。");
		allQuotes.add("生命，其实到最后总能成诗。");
		allQuotes.add("人心是不待风吹而自落的花。");
		allQuotes.add("因过竹院逢僧话，偷得浮生半日闲。");
		allQuotes.add("林下漏月光，疏疏如残雪。");
		allQuotes.add("记忆是无花的蔷薇，永远不会败落。");
		allQuotes.add("春观夜樱，夏望繁星，秋赏满月，冬会初雪。");
		allQuotes.add("对话对酒，落梅成愁，何日梅花落，送我归家。");
		allQuotes.add("人间存一角，聊放侧枝花。欣然亦自得，不共赤城霞。");
		allQuotes.add("浪花有意千重雪, 桃李无言一队春。");
		allQuotes.add("愿你在冷铁卷刃前，得以窥见天光。");
		allQuotes.add("我们半世相逢，依旧少年如风彼方尚有荣光在。");
		allQuotes.add("这里有一场离别，一别十年。");
		allQuotes.add("若今生长剑浣花，生死无涯。来世便雪底封刀，结庐为家。");
		allQuotes.add("Live a good life meet slowly. ");
		allQuotes.add("I hope you're here for me");
		allQuotes.add("Want to give you a hug, let the world know.");
		allQuotes.add("cross the stars and the moon to meet yourself better");
		allQuotes.add("you are back it with all the good things in this world.");
		allQuotes.add("one day, we don't to say goodbye, just say good night. ");
		allQuotes.add("Around the galaxy,there are no brighter stars than you.");
		allQuotes.add("The first one out of the big wind came home with me.");
		allQuotes.add("The fifth letter may be time to just your eyes smiling.");
		allQuotes.add("Born a layman,like money and moved.");
		allQuotes.add("Born sensitive,lonely and happy.");
		allQuotes.add("Love is the most difficult thing in the world");
		allQuotes.add("I hope you're here for me.");
		allQuotes.add("The first one out of the big wind came home with me.");
		allQuotes.add("The twentieth meeting you used to spend all my luck.");
		return allQuotes;
	}
	//0~29
    public static int getColorByIndex(int index) {
        // Indices 0–4 are grays from dark to white. Each later block of five (5–9, 10–14, 15–19,
        // 20–24, 25–29) is one hue going from darkest to brightest.
        return switch (index) {
            case 0 -> 0xFF181818;
            case 1 -> 0xFF666666;
            case 2 -> 0xFF999999;
            case 3 -> 0xFFCCCCCC;
            case 4 -> 0xFFFFFFFF;
            case 5 -> 0xFF33080D;
            case 6 -> 0xFF660F1A;
            case 7 -> 0xFF991727;
            case 8 -> 0xFFCC1E34;
            case 9 -> 0xFFFF2641;
            case 10 -> 0xFF332600;
            case 11 -> 0xFF664D00;
            case 12 -> 0xFF997300;
            case 13 -> 0xFFCC9A00;
            case 14 -> 0xFFFFC000;
            case 15 -> 0xFF0B1B33;
            case 16 -> 0xFF163666;
            case 17 -> 0xFF225299;
            case 18 -> 0xFF2D6DCC;
            case 19 -> 0xFF3888FF;
            case 20 -> 0xFF14290F;
            case 21 -> 0xFF28511F;
            case 22 -> 0xFF3D7A2E;
            case 23 -> 0xFF51A33D;
            case 24 -> 0xFF65CC4D;
            case 25 -> 0xFF2A0A2E;
            case 26 -> 0xFF54155B;
            case 27 -> 0xFF7E1F89;
            case 28 -> 0xFFA72AB6;
            case 29 -> 0xFFD134E4;
            // Any index outside 0–29 throws instead of returning a fallback color.
            default -> throw new IllegalStateException("Unexpected value: " + index);
        };
    }

}
