package net.minecraft;

/**
 * Stand-in for Minecraft's table of blocks: the blocks this project names, plus AIR. Each prints
 * as its field name.
 */
public final class class_2246 {

	/**
	 * Only this block's state counts as air in the stub, through class_2680's identity check,
	 * whereas Minecraft also counts its cave and void air blocks as air.
	 */
	public static final class_2248 AIR = new class_2248("AIR");
	public static final class_2248 field_10029 = new class_2248("field_10029");
	public static final class_2248 field_10037 = new class_2248("field_10037");
	public static final class_2248 field_10102 = new class_2248("field_10102");
	public static final class_2248 field_10112 = new class_2248("field_10112");
	public static final class_2248 field_10182 = new class_2248("field_10182");
	public static final class_2248 field_10214 = new class_2248("field_10214");
	public static final class_2248 field_10219 = new class_2248("field_10219");
	public static final class_2248 field_10251 = new class_2248("field_10251");
	public static final class_2248 field_10253 = new class_2248("field_10253");
	public static final class_2248 field_10255 = new class_2248("field_10255");
	public static final class_2248 field_10340 = new class_2248("field_10340");
	public static final class_2248 field_10382 = new class_2248("field_10382");
	public static final class_2248 field_10428 = new class_2248("field_10428");
	public static final class_2248 field_10431 = new class_2248("field_10431");
	public static final class_2248 field_10449 = new class_2248("field_10449");
	public static final class_2248 field_10503 = new class_2248("field_10503");
	public static final class_2248 field_10559 = new class_2248("field_10559");
	public static final class_2248 field_10566 = new class_2248("field_10566");
	public static final class_2248 field_10573 = new class_2248("field_10573");
	public static final class_2248 field_28681 = new class_2248("field_28681");
	public static final class_2248 field_37576 = new class_2248("field_37576");
	public static final class_2248 field_56564 = new class_2248("field_56564");
	public static final class_2248 field_9979 = new class_2248("field_9979");

	private class_2246() {
	}
}
