/*
 * Radio details for each packet: frame type, receive state, channel and RSSI; only the state has
 * public accessors.
 */
package standard;

public class PacketWifiInfo {

	enum PacketType {
		DATA, MGT
	}

	public enum PacketState {
		OK, CRCERROR, PHYERROR
	}

	PacketType type;

	PacketState state;

	byte channel;

	byte rssi;

	public PacketState getPacketState() {
		return state;
	}

	public void setPacketState(PacketState state) {
		this.state = state;
	}

}
